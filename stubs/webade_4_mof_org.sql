-- Stands in, on PostgreSQL, for the Oracle package WEBADE_4_MOF_ORG that the datastore calls.
-- It can be run again: it drops and creates schema webade_4_mof_org.
drop schema if exists webade_4_mof_org cascade;
create schema webade_4_mof_org;

create table webade_4_mof_org.mof_organization (
	organization_id bigint primary key,
	name text,
	description text,
	organization_type_code text,
	effective_date date,
	expiry_date date,
	org_unit_no bigint,
	org_unit_code text,
	org_unit_name text,
	client_number text,
	client_name text
);

create function webade_4_mof_org.get_mof_organization(p_organization_id bigint) returns refcursor
language plpgsql as $$
declare
	c refcursor;
begin
	open c for select * from webade_4_mof_org.mof_organization where organization_id = p_organization_id;
	return c;
end $$;

create function webade_4_mof_org.get_mof_organizations(p_type_code text, p_name text,
	p_client_number text, p_client_name text, p_org_unit_no numeric, p_org_unit_code text,
	p_org_unit_name text) returns refcursor
language plpgsql as $$
declare
	c refcursor;
begin
	open c for select * from webade_4_mof_org.mof_organization
		where (p_type_code is null or organization_type_code like p_type_code)
		and (p_name is null or name like p_name)
		and (p_client_number is null or client_number like p_client_number)
		and (p_client_name is null or client_name like p_client_name)
		and (p_org_unit_no is null or org_unit_no = p_org_unit_no)
		and (p_org_unit_code is null or org_unit_code like p_org_unit_code)
		and (p_org_unit_name is null or org_unit_name like p_org_unit_name)
		order by organization_id;
	return c;
end $$;
